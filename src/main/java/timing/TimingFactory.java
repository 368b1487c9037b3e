/*
 * Creates a BaseTiming from a Config2, and is a Provider2 by inheritance.
 */
package timing;

public interface TimingFactory extends Provider2 {
    BaseTiming create(Config2 config2);
}
