/*
 * Parses an itag string into a positive integer id and turns bad input into an
 * ExtractionException.
 */
package itag;

import java.io.Serializable;

import extraction.ExtractionException;

public class ItagInfo implements Serializable {

    public final int id;

    private ItagInfo(int id) {
        this.id = id;
    }

    public static ItagInfo parse(String itag) throws ExtractionException {
        int id;
        try {
            id = Integer.parseInt(itag);
        } catch (NumberFormatException e) {
            throw new ExtractionException("Invalid itag: " + itag, e);
        }
        // Zero and negative numbers parse but are refused: "-3" gives "Unsupported itag: -3".
        if (id <= 0) throw new ExtractionException("Unsupported itag: " + id);
        return new ItagInfo(id);
    }
}
