/*
 * Computes the Pearson correlation of two integer samples entirely in the constructor. Values are
 * copied into double arrays, and both means are taken first because crossSum and denominator read
 * them. For xs {1,2,3} and ys {2,4,6} the means are 2 and 4, the cross sum is 4, the denominator
 * is sqrt(2)*sqrt(8)=4, and the correlation is 1.
 */
package app.image;

/**
 * Pearson correlation coefficient of two samples of equal length.
 */
public class CorrelationCalculator {


    public double[] xs;
    public double[] ys;
    public double meanX;
    public double meanY;
    public double covariance;
    public double correlation;

    public CorrelationCalculator(int[] xs, int[] ys) {
        this.xs = new double[xs.length];
        // Both copies are sized by xs.length, so ys must be at least that long and any extra ys
        // values are ignored.
        this.ys = new double[xs.length];
        for (int i = 0; i < xs.length; i++) {
            this.xs[i] = xs[i];
            this.ys[i] = ys[i];
        }

        meanX = mean(this.xs);
        meanY = mean(this.ys);
        covariance = crossSum();
        double denominator = denominator();
        // covariance holds the unnormalised cross sum because the count cancels in the ratio; if
        // either sample is constant, both parts are zero and the result is NaN.
        correlation = covariance / denominator;
    }

    public final double denominator() {
        double sumSqX = 0d;
        for (int i = 0; i < xs.length; i++) {
            sumSqX += (xs[i] - meanX) * (xs[i] - meanX);
        }
        double sumSqY = 0d;
        for (int i = 0; i < ys.length; i++) {
            sumSqY += (ys[i] - meanY) * (ys[i] - meanY);
        }
        return Math.sqrt(sumSqX) * Math.sqrt(sumSqY);
    }


    public final double crossSum() {
        double sum = 0d;
        for (int i = 0; i < xs.length; i++) {
            sum += (xs[i] - meanX) * (ys[i] - meanY);
        }
        return sum;
    }

    public final double mean(double[] ds) {
        double sum = 0d;
        for (int i = 0; i < ds.length; i++) {
            sum += ds[i];
        }
        return sum / ds.length;
    }
}
