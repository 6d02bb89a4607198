/*
 * Layout params that pass width and height unchanged to BaseLayoutParams.
 */
package unnamed;

public final class GridParams extends BaseLayoutParams {
    public GridParams(int width, int height) {
        super(width, height);
    }
}
