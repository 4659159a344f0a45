/*
 * Orders strings ignoring case, so "apple" precedes "Banana"; a null argument throws.
 */
package core.chat.core.collecion;

import java.util.Comparator;

public class LanguageComparator_EN implements Comparator<String> {

    public int compare(String str1, String str2) {
        return str1.compareToIgnoreCase(str2);
    }

}
