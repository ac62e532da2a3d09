// Stand-in for the dropdown dialog of an outside dialog library that a release build merged into
// app.ui.ToggleClickListener (kind 0); the library is not served. Only the member that listener calls.
package app.ui

class DropdownDialog {
    var expanded = false

    fun toggle() {
        expanded = !expanded
    }
}
