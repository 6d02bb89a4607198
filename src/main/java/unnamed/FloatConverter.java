/*
 * Two-way float mapping: applyForward converts a value and applyInverse maps it back.
 */
package unnamed;

public interface FloatConverter
{
    float applyForward(float value);
    
    float applyInverse(float value);
}
