/*
 * An abstract subclass of ServiceStub that adds no members of its own.
 */
package app.service;

public abstract class AbstractServiceStub extends ServiceStub {
}
