// Stand-in for a library listener interface that R8 merged into app/ui/CategoryStateObserver
// (its source is not in the tree); nothing calls a member of it.
package app.listener

interface ValueListener
