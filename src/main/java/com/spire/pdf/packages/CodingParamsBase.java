package com.spire.pdf.packages;

/**
 * The settings of a JPEG encoding that CodingParams builds on: the progression (0 a baseline
 * sequential image, 1 a progressive one; T.81, 4.5) and the restart interval in minimum coded
 * units (0 for none; T.81, B.2.4.4).
 */
public class CodingParamsBase
{
    private int progression;
    private int restartInterval;

    /**
     * Both settings start at 0: a baseline sequential image with no restart interval.
     */
    public CodingParamsBase() {
    }

    /**
     * Copies both settings. A null copy throws NullPointerException.
     */
    public CodingParamsBase(CodingParamsBase copy) {
        this.progression = copy.progression;
        this.restartInterval = copy.restartInterval;
    }

    public int getProgression() {
        return progression;
    }

    public void setProgression(int value) {
        progression = value;
    }

    public int getRestartInterval() {
        return restartInterval;
    }

    public void setRestartInterval(int value) {
        restartInterval = value;
    }
}
