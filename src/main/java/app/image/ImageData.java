/*
 * Carries an image's original width and height plus its 64-bin colour histogram.
 */
package app.image;

public class ImageData {
    public int[] histogram;
    public int width = 0;
    public int height = 0;
}
