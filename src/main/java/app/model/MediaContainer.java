/*
 * Holds a list of image items, initialized to an empty list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageItem;

public class MediaContainer {
    public List<ImageItem> items = new ArrayList<>();
}
