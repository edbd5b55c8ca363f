package galdetor.software.photo.frame.GuitarPhotoEditor.model;

/**
 * A frame: the drawable laid over the photo and its thumbnail in the lists.
 */
public class FrameItem {
    private final int backgroundResId;
    private final int thumbResId;

    /**
     * Both ids are set only here.
     */
    public FrameItem(int backgroundResId, int thumbResId) {
        this.backgroundResId = backgroundResId;
        this.thumbResId = thumbResId;
    }

    public int getBackgroundResId() {
        return backgroundResId;
    }

    public int getThumbResId() {
        return thumbResId;
    }
}
