package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileEncoder {
  Object fromFile(File p1) throws FileNotFoundException;

  void encode(Object p1) throws IOException;

  Class getDataClass();
}
