/*
 * Replaces each {a|b|c} group with one randomly chosen option and copies text outside braces as it
 * is, so "Hi {Bob|Ann}!" becomes "Hi Bob!" or "Hi Ann!".
 */
package us.peltavia;

import java.util.Random;

/**
 * Class implementing the "spin text" functionality
 */
public class SpinText {
    public static String spinText(String s) {
        String result;
        Random generator;

        result = "";
        generator = new Random();
        try {
            while (s.contains("{")) {
                int index;
                index = s.indexOf('{');
                result += s.substring(0, index);
                s = s.substring(index + 1);
                index = s.indexOf('}');
                String options;
                options = s.substring(0, index);
                s = s.substring(index + 1);
                String[] listOfOptions;
                listOfOptions = options.split("\\|");
                result += listOfOptions[generator.nextInt(listOfOptions.length)];
            }
            result += s;
            return result;
        } catch (Exception e) {
            System.out.println(e.toString());
            result += s;
            return result;
        }
    }
}
