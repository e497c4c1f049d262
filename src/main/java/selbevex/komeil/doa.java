/*
 * Declares the class doa with no fields or methods.
 */
package selbevex.komeil;

public class doa {
}
