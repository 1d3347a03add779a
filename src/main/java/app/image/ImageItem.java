/*
 * Records a file path with its size and modification time for an image entry.
 */
package app.image;

public class ImageItem {
    public long lastModified;
    public long fileSize;
    public String filePath;


    @Override
    public String toString() {
        return "ImageItem{name='" + (String) null + "', filePath='" + filePath + "'}";
    }

}
