package unnamed;

import java.io.File;

import androidx.datastore.preferences.core.PreferencesFileSerializer;

import kotlin.jvm.functions.Function0;

/**
 * The file a store is kept in, from the caller's producer. Kind 4 is the preferences store's: the
 * file must have the preferences extension, and its absolute form is used.
 */
public final class FileProducer implements Function0<File> {
    public final Function0 produceFile;
    public final byte kind;

    public FileProducer(Function0 produceFile, byte kind) {
        this.produceFile = produceFile;
        this.kind = kind;
    }

    @Override
    public File invoke() {
        switch (kind) {
            case 4: {
                File file = (File) produceFile.invoke();
                String name = file.getName();
                int dot = name.lastIndexOf('.');
                String extension = dot < 0 ? "" : name.substring(dot + 1);
                if (!extension.equals(PreferencesFileSerializer.fileExtension)) {
                    throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: " + PreferencesFileSerializer.fileExtension);
                }
                return file.getAbsoluteFile();
            }
            default:
                // no other kind is constructed
                return null;
        }
    }
}
