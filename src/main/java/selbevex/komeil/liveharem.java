/*
 * Declares the class liveharem with no fields or methods.
 */
package selbevex.komeil;

public class liveharem {
}
