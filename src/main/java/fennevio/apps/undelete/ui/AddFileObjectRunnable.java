/*
 * Adds one directory-listing item to the list adapter of the task's activity when run;
 * DirectoryListingTask posts one instance per file to the UI thread.
 */
package fennevio.apps.undelete.ui;

final class AddFileObjectRunnable implements Runnable {
    
    final FSListActivity$FSFileObject item;
    
    final DirectoryListingTask task;
    
    @Override 
    public final void run() {
        task.activity.getAdapter().add(item);
    }
    
    AddFileObjectRunnable(FSListActivity$FSFileObject item, DirectoryListingTask task) {
        super();
        this.item = item;
        this.task = task;
    }
}
