// Stand-in for the crash-report SDK, a service that is not rebuilt here: it reports nothing.
package unnamed;

/** One kit that the crash-report start-up runs. */
public interface SdkKit {
}
