/*
 * Creates a Session from a resource pool, timer source, telemetry logger and interceptor
 * components.
 */
package unnamed;

public interface SessionFactory extends ComponentFactory {
  Session create(ResourcePool pool, TimerSource timerSource, TelemetryLogger telemetryLogger, ComposeItemHost[] sessionInterceptorComponents);
}
