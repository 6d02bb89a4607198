/*
 * Works out the running Java major version once, at class load, from the java.version property.
 */
package unnamed;

public abstract class JavaMajorVersion {
    public static final int majorVersion;

    static {
        String version = System.getProperty("java.version");

        int major;
        try {
            // Covers both numbering styles: "1.8.0_292" splits into 1 and 8 and gives 8, while
            // "17.0.2" gives 17.
            String[] parts = version.split("[._]", 3);
            major = Integer.parseInt(parts[0]);
            if (major == 1 && parts.length > 1) {
                major = Integer.parseInt(parts[1]);
            }
        } catch (NumberFormatException e) {
            major = -1;
        }

        // Fallback for forms such as "9-ea": the leading run of digits is parsed, giving 9. If
        // there are no leading digits, the parse fails and the version is set to 6.
        if (major == -1) {
            try {
                StringBuilder numbers = new StringBuilder();

                for(int i = 0; i < version.length(); ++i) {
                    char digit = version.charAt(i);
                    if (!Character.isDigit(digit)) {
                        break;
                    }

                    numbers.append(digit);
                }

                major = Integer.parseInt(numbers.toString());
            } catch (NumberFormatException e) {
                major = -1;
            }

            if (major == -1) {
                major = 6;
            }
        }

        majorVersion = major;
    }
}
