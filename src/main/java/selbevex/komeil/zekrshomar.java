/*
 * An empty public class with no fields or methods, only the implicit default constructor.
 */
package selbevex.komeil;

public class zekrshomar {
}
