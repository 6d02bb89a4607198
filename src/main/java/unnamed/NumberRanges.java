/*
 * Holds nine shared RangeSpec constants, built once in a static initializer when the class is
 * first initialized. Each spec gets the int 0 and two SwitchFunction objects made from integer
 * codes. The codes 8 through 25 are each used exactly once.
 */
package unnamed;

/**
 * The class is abstract and has only static members, so the specs are read through the class name,
 * never through an instance.
 */
public abstract class NumberRanges {
    public static final RangeSpec firstSpec;
    public static final RangeSpec secondSpec;
    public static final RangeSpec thirdSpec;
    public static final RangeSpec fourthSpec;
    public static final RangeSpec fifthSpec;
    public static final RangeSpec sixthSpec;
    public static final RangeSpec seventhSpec;
    public static final RangeSpec eighthSpec;
    public static final RangeSpec ninthSpec;

    static {
        SwitchFunction firstLeft = new SwitchFunction(8);
        SwitchFunction firstRight = new SwitchFunction(25);
        firstSpec = new RangeSpec(0, firstLeft, firstRight);
        SwitchFunction secondLeft = new SwitchFunction(9);
        SwitchFunction secondRight = new SwitchFunction(10);
        secondSpec = new RangeSpec(0, secondLeft, secondRight);
        SwitchFunction thirdLeft = new SwitchFunction(11);
        SwitchFunction thirdRight = new SwitchFunction(12);
        thirdSpec = new RangeSpec(0, thirdLeft, thirdRight);
        SwitchFunction fourthLeft = new SwitchFunction(13);
        SwitchFunction fourthRight = new SwitchFunction(14);
        fourthSpec = new RangeSpec(0, fourthLeft, fourthRight);
        SwitchFunction fifthLeft = new SwitchFunction(15);
        SwitchFunction fifthRight = new SwitchFunction(16);
        fifthSpec = new RangeSpec(0, fifthLeft, fifthRight);
        SwitchFunction sixthLeft = new SwitchFunction(17);
        SwitchFunction sixthRight = new SwitchFunction(18);
        sixthSpec = new RangeSpec(0, sixthLeft, sixthRight);
        SwitchFunction seventhLeft = new SwitchFunction(19);
        SwitchFunction seventhRight = new SwitchFunction(20);
        seventhSpec = new RangeSpec(0, seventhLeft, seventhRight);
        SwitchFunction eighthLeft = new SwitchFunction(21);
        SwitchFunction eighthRight = new SwitchFunction(22);
        eighthSpec = new RangeSpec(0, eighthLeft, eighthRight);
        SwitchFunction ninthLeft = new SwitchFunction(23);
        SwitchFunction ninthRight = new SwitchFunction(24);
        ninthSpec = new RangeSpec(0, ninthLeft, ninthRight);
    }
}
