/*
 * A main method fills a static list and a ten-slot array with fixed strings and prints them in
 * four ways, contrasting ArrayList.toString, Object.toString on arrays and Arrays.toString.
 */
package core.chat.api.message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SixinGroup {

    static List<String> ids = new ArrayList<String>();

    static String[] id = new String[10];

    public static void main(String[] args) {
        ids.add("shouquan1");
        ids.add("shouquan2");
        ids.add("shouquan3");
        ids.add("shouquan4");

        id[0] = "kuaigou1";
        id[1] = "kuaigou2";
        id[2] = "kuaigou3";
        id[3] = "kuaigou4";

        System.out.println("ids-toString=" + ids.toString());
        // toArray returns an array, and printing it shows the array's type and hash, not its
        // elements.
        System.out.println("ids-toArray=" + ids.toArray());
        System.out.println("id=" + id);
        // Prints all ten slots, so the six that were never set appear as null.
        System.out.println("id-array=" + Arrays.toString(id));
    }

}
