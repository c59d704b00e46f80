/*
 * Holds one path rule: read-only fields exposed through getters, plus two values that a decoder
 * fills in. addChilds accumulates the matched child paths and setEncodePath records the resolved
 * base folder. toString prints only the path and those two decoded values.
 */
package app.clean.paths;

import java.util.ArrayList;
import java.util.List;

public class PathBean {

    private int pathid;
    private String path;
    private int pathtype;
    private String pkgName;
    private int cmtype;
    private int cleantype;
    private int cleantime;
    private int contenttype;
    private String clean_rate;
    private int cleanop;
    private int src;
    private String jsonFlag;
    private int isneedcheck;
    private int test;
    private int privacytype;

    private String encodePath;
    /**
     * Stays null until the first addChilds call, so getChildPaths returns null for a bean that was
     * never decoded.
     */
    private List<String> childPaths;

    /**
     * Appends and never replaces, so repeated calls accumulate entries and keep duplicates. A null
     * list argument makes addAll throw a NullPointerException.
     */
    public void addChilds(List<String> list) {
        if (null == childPaths) {
            childPaths = new ArrayList<>();
        }
        childPaths.addAll(list);
    }

    /**
     * Returns the simple class name written twice, e.g. "PathBeanPathBean". A subclass gives its
     * own name, and an anonymous subclass, whose simple name is empty, gets an empty string.
     */
    public String describeSelf() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Runs describeTag, which runs describeSelf, ignores both results and returns the same doubled
     * name.
     */
    public String describeName() {
        describeTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeTag() {
        describeSelf();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String describeLabel() {
        // Same call chain as describeName, reaching describeSelf through describeTag, with the
        // same doubled result.
        describeTag();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in the bean.
     */
    public List<String> getChildPaths() {
        return childPaths;
    }

    public String getClean_rate() {
        return clean_rate;
    }

    public int getCleanop() {
        return cleanop;
    }

    public int getCleantime() {
        return cleantime;
    }

    public int getCleantype() {
        return cleantype;
    }

    public int getCmtype() {
        return cmtype;
    }

    public int getContenttype() {
        return contenttype;
    }

    public String getEncodePath() {
        return encodePath;
    }

    public int getIsneedcheck() {
        return isneedcheck;
    }

    public String getJsonFlag() {
        return jsonFlag;
    }

    public String getPath() {
        return path;
    }

    public int getPathid() {
        return pathid;
    }

    public int getPathtype() {
        return pathtype;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getPrivacytype() {
        return privacytype;
    }

    public int getSrc() {
        return src;
    }

    public int getTest() {
        return test;
    }

    public void setEncodePath(String encodePath) {
        this.encodePath = encodePath;
    }

    /**
     * Only path, encodePath and childPaths are printed, and an unset list prints as "null".
     */
    @Override
    public String toString() {
        return "PathBean{" +
            "path='" + path + '\'' +
            ", encodePath='" + encodePath + '\'' +
            ", childPaths=" + childPaths +
            '}';
    }

    public void loopSeventyThree() {
        for (int i = 0; i < 73; i++) {}
    }

    public void loopEightyFour() {
        for (int i = 0; i < 84; i++) {}
    }
}
