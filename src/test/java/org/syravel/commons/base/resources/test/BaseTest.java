/*
 * Base class for Spring-driven JUnit 4 tests: it loads the test and main XML contexts from the
 * classpath and activates the ci and de profiles.
 */
package org.syravel.commons.base.resources.test;

import org.junit.runner.RunWith;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration({ "classpath*:conf/context-test.xml", "classpath*:conf/context.xml" })
@ActiveProfiles(profiles={"ci","de"})
public abstract class BaseTest {

}
