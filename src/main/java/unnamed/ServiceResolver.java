/*
 * Contract for checking whether a class is handled and for resolving its service entry.
 */
package unnamed;

public interface ServiceResolver {
	boolean supports(Class t);
	ServiceEntry resolve(Class t);
}
