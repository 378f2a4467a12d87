/*
 * A single-method interface through which each circuit step is invoked.
 */
package unnamed;

/**
 * One step of a bitsliced circuit. The circuits work on the state words they were built with; the
 * two arrays are part of the step's form only.
 */
interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
