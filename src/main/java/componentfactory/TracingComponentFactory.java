/*
 * Wraps a Firebase Component so that its instance is built inside a named trace. The wrapped
 * component's own factory does the work, between a push and a pop of the trace name.
 */
package componentfactory;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.tracing.FirebaseTrace;

/**
 * A {@link ComponentFactory} that runs the wrapped component's factory within a trace scope.
 */
public final class TracingComponentFactory implements ComponentFactory {
  public final String traceName;
  public final Component component;

  public TracingComponentFactory(String traceName, Component component) {
    this.traceName = traceName;
    this.component = component;
  }

  @Override
  public final Object create(ComponentContainer container) {
    String traceName = this.traceName;
    Component component = this.component;

    try {
      FirebaseTrace.pushTrace(traceName);
      return component.getFactory().create(container);
    } finally {
      // Popping in finally keeps the trace stack balanced when the wrapped factory throws; without
      // it, a failed create would leave its trace pushed.
      FirebaseTrace.popTrace();
    }
  }
}
