package example;

import cl.prirevex.expresstools.context.AbstractGeneralApplicationContext;
import cl.prirevex.expresstools.context.GeneralApplicationException;

/**
 * The application's context: its properties come from init.properties on the class path.
 */
public class ExampleContext extends AbstractGeneralApplicationContext {

	public ExampleContext() throws GeneralApplicationException {
		init("init.properties");
	}
}
