/*
 * Contract that turns a model object and image options into load data.
 */
package unnamed;

public interface ModelLoader2 {
    LoadData buildLoadData(Object model, ImageOptions imageOptions);
}
