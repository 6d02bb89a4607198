/*
 * Interface for a held resource: its class, its value, its size, and a way to recycle it.
 */
package unnamed;

@SuppressWarnings("unused")
public interface ResourceHandle {
   Class getResourceClass();
   Object get();
   int getSize();
   void recycle();
}
