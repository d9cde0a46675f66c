/*
 * Callback that takes each file a filesystem reports and registers it with a RecoveryManager. It
 * tags the file with its source and position, appends it to the manager's found list and adds it
 * to the category lists that apply.
 */
package fennevio.apps.undelete.util;

import fennevio.apps.undelete.storage.FileCategory;
import fennevio.apps.undelete.storage.FileObject;
import fennevio.apps.undelete.storage.IFileSystem;
import fennevio.apps.undelete.ui.base.ObservableSortedList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class FileAddedHandler extends Lambda implements Function1 {
   final RecoveryManager $receiver;
   final IFileSystem $source;

   FileAddedHandler(RecoveryManager receiver, IFileSystem source) {
      super(1);
      this.$receiver = receiver;
      this.$source = source;
   }

   @Override
   public Object invoke(Object file) {
      this.addFile((FileObject) file);
      return Unit.INSTANCE;
   }

   public final void addFile(@NotNull FileObject file) {
      Intrinsics.checkParameterIsNotNull(file, "file");
      file.setSource(this.$source);
      // The index is taken before the add, so it equals the file's position in the found list:
      // with three files already found, the new one gets 3.
      file.setVolumeIndex(this.$receiver.getFoundFiles().size());
      this.$receiver.getFoundFiles().add(file);
      ObservableSortedList list = (ObservableSortedList) this.$receiver.getFilesByType().get(FileCategory.NONE);
      if (list != null) {
         list.addNotifying(file);
      }

      // Files of category NONE were already added above, so this check keeps them from being added
      // twice to the same list; a category with no list is skipped.
      if (file.getType().category != FileCategory.NONE) {
         list = (ObservableSortedList) this.$receiver.getFilesByType().get(file.getType().category);
         if (list != null) {
            list.addNotifying(file);
         }
      }

   }
}
