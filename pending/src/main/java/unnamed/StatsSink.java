/*
 * An empty interface that adds nothing to what it inherits from AdTaskBase.
 */
package unnamed;

public interface StatsSink extends AdTaskBase {

}
