package galdetor.software.photo.frame.GuitarPhotoEditor.model;

/**
 * A sticker category: its folder under assets and its icon in the category list.
 */
public class StickerCategory {
    private final String folderName;
    private final int iconResId;

    /**
     * The folder name is kept as given, with no path joining or checking.
     */
    public StickerCategory(String folderName, int iconResId) {
        this.folderName = folderName;
        this.iconResId = iconResId;
    }

    public String getFolderName() {
        return folderName;
    }

    public int getIconResId() {
        return iconResId;
    }
}
