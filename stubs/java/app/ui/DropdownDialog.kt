// Stand-in for the dropdown dialog of an outside dialog library that the release build merged
// into app.ui (ToggleClickListener kind 0 toggles it); only the member called.
package app.ui

class DropdownDialog {
    private var expanded = false

    fun toggle() {
        expanded = !expanded
    }
}
