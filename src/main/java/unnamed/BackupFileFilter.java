package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * R8-merged file filter: kind selects the test. Kind 21 accepts the backup folders in the export
 * folder (createBackup makes each backup a subfolder), i.e. directories.
 */
public final class BackupFileFilter implements Function1<TreeDocumentFile, Boolean> {
   public final int kind;

   public BackupFileFilter(int kind) {
      this.kind = kind;
   }

   @Override
   public Boolean invoke(TreeDocumentFile file) {
      if (kind == 21) {
         return file.isDirectory();
      }
      // No other kind is constructed.
      return false;
   }
}
