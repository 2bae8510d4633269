/*
 * Reports, by slot position, whether an ad loaded into its container or failed.
 */
package app.ads;

public interface AdCallback {
    void onSuccess(int position);
    void onError(int position);
}
