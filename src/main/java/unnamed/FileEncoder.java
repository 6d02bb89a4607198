package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileEncoder {
  Object fromFile(File file) throws FileNotFoundException;

  void encode(Object data) throws IOException;

  Class getDataClass();
}
