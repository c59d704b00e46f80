/*
 * Declares an enum with no constants, so it has no instances and its instance methods cannot be
 * invoked; the probe methods call one another before returning the runtime class's simple name
 * doubled, and the idle methods run empty counting loops, with idleLoop62 and idleLoop59 also
 * calling idleLoop89 before and after their own loop.
 */
package app.main.module.feature.stats.report.tracker;

public enum ProbeEnum {
;

	public void idleLoop62() {
		idleLoop89();
        for (int idleCounter = 0; idleCounter < 62; idleCounter++) {}
    }
	
    public void idleLoop59() {
    	
        for (int idleCounter = 0; idleCounter < 59; idleCounter++) {}
        
        idleLoop89();
    }

    public String probeNameOne() {
        probeNameThree(); // probeOne → probeThree
        String tag = getClass().getSimpleName();
        // A non-empty simple name is repeated twice, so "ProbeEnum" yields "ProbeEnumProbeEnum";
        // an empty name is returned unchanged.
        return tag.isEmpty() ? tag : tag + tag;
    }

    public String probeNameTwo() {
    	probeNameThree(); // probeTwo → probeThree
        String tag = getClass().getSimpleName();
        return tag.isEmpty() ? tag : tag + tag;
    }

    public String probeNameThree() {
        probeNameFour(); // probeThree → probeFour
        String tag = getClass().getSimpleName();
        return tag.isEmpty() ? tag : tag + tag;
    }

    public String probeNameFour() {
    	probeNameTwo(); // probeFour → probeTwo
        String tag = getClass().getSimpleName();
        return tag.isEmpty() ? tag : tag + tag;
    }

    public void idleLoop74() {
        for (int idleCounter = 0; idleCounter < 74; idleCounter++) {}
    }
    
    
    public void idleLoop89() {
        for (int idleCounter = 0; idleCounter < 89; idleCounter++) {}
    }
}
