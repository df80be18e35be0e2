/*
 * Models an oscillating value whose amplitude, period and offset are keyframed over time. Points
 * are added with addPoint, then build sorts them by time, drops repeated times and fits a
 * SplineCurve, which evaluate needs before it can run. evaluate interpolates the three parameters
 * at t and advances a running phase by elapsed time times period. It stores that phase in the
 * holder's per-view map and returns the selected wave shape scaled by amplitude plus offset.
 * Subclasses apply the result through update.
 */
package unnamed;

import android.view.View;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashMap;

/**
 * WaveAnimation 包含“曲线和时间戳”用于定义内容更改的方式
 */
public abstract class WaveAnimation {


   public int waveShape = 0; // 0 及未知值使用正弦波
   public String name;
   /**
    * Fixed capacity of 10 points; an eleventh addPoint overruns the arrays and throws.
    */
   public int[] times = new int[10];
   /**
    * Each row holds amplitude, period and offset for the time at the same index; build swaps rows
    * together with their times while sorting.
    */
   public float[][] values = new float[10][3];
   public SplineCurve spline;
   public int pointCount;
   /**
    * Scratch buffer that evaluate hands to the spline; each call overwrites it.
    */
   public float[] output = new float[3];
   public boolean isActive=false;

   /**
    * 返回此曲线的名称和各点，用于检查输出
    */
   @Override
   public final String toString() {
      String str = name;
      DecimalFormat expand = new DecimalFormat("##.##");
      for (int j = 0; j < pointCount; j++) {
         str += "[" + times[j] + " , " + expand.format(values[j][0]) + " , " + expand.format(values[j][1]) + " , " + expand.format(values[j][2]) + "] ";
      }
      return str;
   }

   /**
    * 构建曲线进行插补
    *
    * @param type 曲线类型
    */
   public void build(int type) {
      float[][] values = this.values;
      int[] times = this.times;

      int count = pointCount;
      // With no points there is nothing to fit, so spline keeps its previous value, which is null
      // if build never succeeded.
      if (count == 0) {
         System.err.println("Error no points added to " + name);
         return;
      }
      // 用显式栈对时间点做快速排序，values 随之交换
      int[] arrayStack = new int[times.length + 10];
      int n = 0;
      arrayStack[n++] = count - 1;
      arrayStack[n++] = 0;
      // Entries are pushed in pairs, high then low, so each pop gives a as the low bound and b as
      // the high bound; a range with a >= b is already sorted.
      while (n > 0) {
         int a = arrayStack[--n];
         int b = arrayStack[--n];
         if (a < b) {
            int pivotValue = times[b];
            int pivotIndex = a;
            // Lomuto partition with times[b] as the pivot: times less than or equal to it move to
            // the front, and the pivot then lands at pivotIndex.
            for (int i = a; i < b; i++) {
               if (times[i] <= pivotValue) {
                  int tmp = times[pivotIndex];
                  times[pivotIndex] = times[i];
                  times[i] = tmp;

                  float[] tmp2 = values[pivotIndex];
                  values[pivotIndex] = values[i];
                  values[i] = tmp2;
                  pivotIndex++;
               }
            }
            int tmp = times[pivotIndex];
            times[pivotIndex] = times[b];
            times[b] = tmp;
            float[] temp2 = values[pivotIndex];
            values[pivotIndex] = values[b];
            values[b] = temp2;
            arrayStack[n++] = pivotIndex - 1;
            arrayStack[n++] = a;
            arrayStack[n++] = b;
            arrayStack[n++] = pivotIndex + 1;
         }
      }
      // Counts distinct times in the sorted array; for example, times {0, 50, 50, 100} give 3.
      int unique = 1;
      for (int i = 1; i < count; i++) {
         if (times[i] != times[i - 1]) {
            unique++;
         }
      }
      if (unique == 0) {
         unique = 1;
      }
      double[] splineTimes = new double[unique];
      double[][] splineValue = new double[unique][3];
      for (int i = 0, k = 0; i < count; i++) {
         // Keeps only the first point of each run of equal times; the quicksort is not stable, so
         // which of the equal points survives is not fixed.
         if (i > 0 && times[i] == times[i - 1]) {
            continue;
         }
         // Scaling by 0.01 maps time points 0 to 100 onto spline positions 0 to 1, the range of t.
         splineTimes[k] = times[i] * 0.01;
         splineValue[k][0] = values[i][0];
         splineValue[k][1] = values[i][1];
         splineValue[k][2] = values[i][2];
         k++;
      }
      spline = SplineCurve.create(type, splineTimes, splineValue);
   }

   /**
    * 添加一个带有外部定义的曲线形状的点
    *
    * @param amplitude  振幅
    * @param period     值周期
    * @param offset     值偏移量
    * @param timePoint  时间点
    * @param shape      曲线形状
    */

   public void addPoint(float amplitude, float period, float offset, int timePoint, int shape) {
      times[pointCount] = timePoint;
      values[pointCount][0] = amplitude;
      values[pointCount][1] = period;
      values[pointCount][2] = offset;
      // The curve keeps the largest shape code seen across its points, so a single point with
      // shape 6 makes the whole curve use shape 6.
      this.waveShape = Math.max(this.waveShape, shape);
      pointCount++;
   }

   /**
    * NaN until evaluate seeds it from the holder or from 0; after that, the modulo keeps it inside
    * (-1, 1).
    */
   public float phase = Float.NaN;
   /**
    * Time of the previous evaluate call in nanoseconds; it is 0 before the first call.
    */
   public long lastTimeNanos;

   /**
    * 计算动画并在必要时设置方法
    *
    * @param t        [0,1] 对应于时间点
    * @param time     相对于此周期的时间
    * @param holder   保存值
    * @param target   对象
    */
   public abstract boolean update(float t, long time, ComponentHolder holder, View target);

   /**
    * 计算此循环周期的值
    *
    * @param t        对应于时间点
    * @param time     相对于此周期的时间
    * @param holder   保存值
    * @param target   对象
    */
   public final float evaluate(float t, long time, ComponentHolder holder, View target) {
      spline.interpolate(t, output);
      float amplitude = output[0];
      float period = output[1];
      float offset = output[2];
      // A zero period switches the oscillation off, and the result is the offset alone.
      isActive = (period != 0);
      if (period == 0)  return offset;

      // The first evaluation seeds the phase from the holder's stored value for this view and
      // name, or from 0 if there is none.
      if (Float.isNaN(phase)) {
         phase = holder.getFloatProperty(target, name);
         if (Float.isNaN(phase)) {
            phase = 0;
         }
      }
      // Elapsed nanoseconds times 1E-9 give seconds, so period counts cycles per second: with
      // period 2 and 0.25 s elapsed, the phase moves by 0.5.
      phase = (float) (((time - lastTimeNanos) * 1E-9 * period + phase) % 1.0);
      String cycleName = name;

      // holder.target is treated as a map from view to curve name to a one-element phase array;
      // missing levels are created, and the array ends up holding the new phase.
      HashMap<View,HashMap<String,float[]>> target1 = (HashMap<View, HashMap<String, float[]>>) holder.target;
      if (!target1.containsKey(target)) {
         HashMap<String,float[]> tem=new HashMap<>();
         tem.put(cycleName, new float[]{phase});
         target1.put(target,tem);
      } else {
         HashMap<String,float[]> sc=(HashMap<String,float[]>)target1.get(target);
         if(sc==null) {
            sc=new HashMap<>();
         }
         if (!sc.containsKey(cycleName)) {
            sc.put(cycleName, new float[]{phase});
            target1.put(target,sc);
         }else {
            float[] buf = (float[]) sc.get(cycleName);
            if (buf == null) {
               buf = new float[0];
            }
            if (buf.length <= 0) {
               buf = Arrays.copyOf(buf, 1);
            }
            buf[0] = phase;
            sc.put(cycleName, buf);
         }
      }
      lastTimeNanos = time;

      return shape(phase) * amplitude + offset;
   }

   /**
    * 内置波形形状的集合，按 waveShape 选择，默认为正弦波
    *
    * @param x 相位
    */
   public final float shape(float x) {
      float temp;
      switch (waveShape) {
         case 1:
            // Square wave: x of 0.25 gives 1 and x of 0.75 gives -1.
            return Math.signum(0.5F - x % 1.0F);
         case 2:
            // Falls from 1 at x of 0 to 0 at x of 1; no modulo is applied here.
            return 1.0F - Math.abs(x);
         case 3:
            // Sawtooth: x of 0 gives 0 and x of 0.25 gives 0.5, climbing toward 1 just before 0.5,
            // then jumping to -1 and rising back to 0 at 1.
            return (x * 2.0F + 1.0F) % 2.0F - 1.0F;
         case 4:
            // Mirror image of case 3, so x of 0.25 gives -0.5.
            return 1.0F - (x * 2.0F + 1.0F) % 2.0F;
         case 5:
            return (float) Math.cos(x * 6.2831855F);
         case 6:
            // x of 0 and 0.5 give 0, while x of 0.25 and 0.75 give 1, producing two humps per
            // cycle.
            temp = 1.0F - Math.abs(x * 4.0F % 4.0F - 2.0F);
            return 1.0F - temp * temp;
         default:
            // 6.2831855 is 2π, so one unit of phase is one full sine cycle.
            return (float) Math.sin(x * 6.2831855F);
      }
   }
}
