package unnamed;

/**
 * What the size history chart shows at one time (ChartView.createSnapshot): the series' counts per
 * size flag (1 to 32) and the range fetchRange found around that time.
 */
public final class ChartSnapshot {
    public long time;
    public int count1;
    public int count2;
    public int count4;
    public int count8;
    public int count16;
    public int count32;
    public long firstTime;
    public long lastTime;
    public long startBound;
    public long endBound;
    public long minValue;
    public long maxValue;
}
