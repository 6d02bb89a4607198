package unnamed;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

/**
 * A file filter picked by kind. Kind 28 (the e-paper folder's walk) keeps the PDF files.
 */
public final class ClassMapEntry implements Function1 {
    public final int kind;

    public ClassMapEntry(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        File file = (File) value;
        return file.isFile() && FilesKt.getExtension(file).equalsIgnoreCase("pdf");
    }
}
