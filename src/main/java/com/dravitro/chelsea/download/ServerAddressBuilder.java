/*
 * Builds one address string out of letters chosen by word length. Each part passes fixed constants
 * to f.a.a.a.a, takes the length of each returned string, turns it into the letter at that index
 * in a to z, and joins the letters with literal separators. buildAddress then joins the prefix,
 * domain, root path and sub path in that order, so the result always ends with a slash. The class
 * holds no state apart from its singleton, and every call rebuilds the whole string from scratch.
 */
package com.dravitro.chelsea.download;

import java.util.ArrayList;

public final class ServerAddressBuilder {

    /**
     * Only instance, since the constructor is private; callers reach the builder through this
     * field.
     */
    public static final ServerAddressBuilder INSTANCE = new ServerAddressBuilder();

    private ServerAddressBuilder() {

    }

    private final int lengthOf(String word) {
        return word.length();
    }

    // Letter of the alphabet at the index given by the word's length
    private final String charAtIndex(String word) {
        // The word's length is the index, so a word of length 0 gives "a", length 2 gives "c" and
        // length 25 gives "z"; a length of 26 or more throws IndexOutOfBoundsException because the
        // list holds exactly 26 letters.
        return String.valueOf(alphabet().get(lengthOf(word)).charValue());
    }

    /**
     * Three letters and then '/'; the leading String operand makes each + a string concatenation,
     * so the char is appended as text.
     */
    private final String buildRootPath() {
        return (
            charAtIndex(f.a.a.a.a(7629654753931483886L)) +
            charAtIndex(f.a.a.a.a(7629654741046581998L)) +
            charAtIndex(f.a.a.a.a(7629654676622072558L)) +
            '/'
        );
    }

    /**
     * Five letters and then '/'; buildAddress appends this part last, which is why the address
     * ends with a separator.
     */
    private final String buildSubPath() {
        return (
            charAtIndex(f.a.a.a.a(7629654620787497710L)) +
            charAtIndex(f.a.a.a.a(7629654539183119086L)) +
            charAtIndex(f.a.a.a.a(7629654470463642350L)) +
            charAtIndex(f.a.a.a.a(7629654406039132910L)) +
            charAtIndex(f.a.a.a.a(7629654328729721582L)) +
            '/'
        );
    }

    /**
     * Unlike the other terms, the last one is the f.a.a.a.a result itself, appended whole instead
     * of being reduced to a single letter.
     */
    private final String buildPrefix() {
        return (
            charAtIndex(f.a.a.a.a(7629656166975724270L)) +
            charAtIndex(f.a.a.a.a(7629656132615985902L)) +
            charAtIndex(f.a.a.a.a(7629656046716639982L)) +
            charAtIndex(f.a.a.a.a(7629655960817294062L)) +
            f.a.a.a.a(7629655892097817326L)
        );
    }

    /**
     * Three letters, a '.', eighteen letters and a closing '.', so the root path from
     * buildRootPath follows a dot directly.
     */
    private final String buildDomain() {
        return (
                charAtIndex(f.a.a.a.a(7629655874917948142L))+
                charAtIndex(f.a.a.a.a(7629655870622980846L))+
                charAtIndex(f.a.a.a.a(7629655801903504110L))+'.' +
                charAtIndex(f.a.a.a.a(7629655763248798446L))+
                charAtIndex(f.a.a.a.a(7629655728889060078L))+
                charAtIndex(f.a.a.a.a(7629655724594092782L))+
                charAtIndex(f.a.a.a.a(7629655617219910382L))+
                charAtIndex(f.a.a.a.a(7629655612924943086L))+
                charAtIndex(f.a.a.a.a(7629655527025597166L))+
                charAtIndex(f.a.a.a.a(7629655488370891502L))+
                charAtIndex(f.a.a.a.a(7629655475485989614L))+
                charAtIndex(f.a.a.a.a(7629655411061480174L))+
                charAtIndex(f.a.a.a.a(7629655350931938030L))+
                charAtIndex(f.a.a.a.a(7629655269327559406L))+
                charAtIndex(f.a.a.a.a(7629655183428213486L))+
                charAtIndex(f.a.a.a.a(7629655106118802158L))+
                charAtIndex(f.a.a.a.a(7629655015924488942L))+
                charAtIndex(f.a.a.a.a(7629655003039587054L))+
                charAtIndex(f.a.a.a.a(7629654917140241134L))+
                charAtIndex(f.a.a.a.a(7629654878485535470L))+
                charAtIndex(f.a.a.a.a(7629654814061026030L))+
                '.'
        );
    }

    /**
     * A new list is built on every call, so each letter looked up allocates all 26 entries again;
     * index 0 holds 'a'.
     */
    private final java.util.ArrayList<Character> alphabet() {
        ArrayList<Character> list = new ArrayList<>();
        for (char c = 'a'; c <= 'z'; c++) list.add(c);
        return list;
    }

    public final String buildAddress() {
        return buildPrefix()+ buildDomain()+ buildRootPath() + buildSubPath();
    }

}
