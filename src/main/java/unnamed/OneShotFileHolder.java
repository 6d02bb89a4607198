package unnamed;

import java.io.File;

/**
 * After one takeFile, every later call gets null, whether or not the first caller used the file.
 */
public final class OneShotFileHolder extends FileHolder {
    public boolean consumed;

    // Hands out the file only on the first call
    @Override
    public final File takeFile() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.file;
    }

    public OneShotFileHolder(final File file) {
        super(file);
    }
}
