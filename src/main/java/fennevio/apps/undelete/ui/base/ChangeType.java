package fennevio.apps.undelete.ui.base;

/**
 * Kind of change an ObservableSortedList reports to its observers: an item appended at the end,
 * an item inserted before existing ones, or a change of the whole list.
 */
public enum ChangeType {
    Added,
    Inserted,
    Changed
}
