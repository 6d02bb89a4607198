package unnamed;

public interface ArgsHandler extends FunctionBase
{
  /**
   * Six arguments; only the fourth is typed, as a boxed Long.
   */
  Object apply(Object obj, Object obj1, Object obj2, Long number, Object obj3, Object obj4);
}
