package app.ui;

/** One ad the ad loaders hand on to the app's ad views. */
public class AdData {
    private final int type;
    private final String title;
    private final String desc;
    private final AdMaterial material;

    /** type: the ad network, as AdItemView reads it (0 Pangle, 1 GDT, 2 Baidu, 4 Kuaishou, 6 AdsGreat, 7 GroMore). */
    public AdData(int type, String title, String desc, AdMaterial material) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.material = material;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public AdMaterial getMaterial() {
        return material;
    }
}
