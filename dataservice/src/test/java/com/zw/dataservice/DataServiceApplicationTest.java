/*
 * Starts the full Spring context and checks that each interface found on the class path under the
 * service and dao packages has at least one bean of its type. interfacesUnder builds a scanner
 * with the default filters off, then lets interfaces through both the candidate test and an
 * include filter, and answers their class names.
 */
package com.zw.dataservice;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.core.type.filter.AbstractClassTestingTypeFilter;
import org.springframework.util.ClassUtils;

/**
 * The program starts on the local hosts with a bean for every service and DAO interface.
 */
@SpringBootTest
class DataServiceApplicationTest {

    @Autowired
    private ApplicationContext context;

    @Test
    void everyServiceAndDaoInterfaceHasABean() {
        List<String> interfaces = interfacesUnder("com.zw.dataservice.service");
        interfaces.addAll(interfacesUnder("com.zw.dataservice.dao"));
        // A floor of 65 makes a scan that finds nothing, such as one over a renamed package, fail
        // here instead of passing the empty check below.
        assertThat(interfaces).hasSizeGreaterThanOrEqualTo(65);
        // getBeanNamesForType also counts beans whose type implements the interface, so a proxy or
        // implementation satisfies it; resolveClassName with a null loader uses the default class
        // loader.
        List<String> missing = interfaces.stream()
            .filter(name -> context.getBeanNamesForType(ClassUtils.resolveClassName(name, null)).length == 0)
            .collect(Collectors.toList());
        assertThat(missing).isEmpty();
    }

    private static List<String> interfacesUnder(String basePackage) {
        // The default candidate test only admits independent concrete classes and would drop every
        // interface, so it is overridden to admit interfaces.
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition beanDefinition) {
                return beanDefinition.getMetadata().isInterface();
            }
        };
        // With the default filters off the scanner matches nothing until an include filter is
        // added; this one admits the same interfaces.
        scanner.addIncludeFilter(new AbstractClassTestingTypeFilter() {
            @Override
            protected boolean match(org.springframework.core.type.ClassMetadata metadata) {
                return metadata.isInterface();
            }
        });
        return scanner.findCandidateComponents(basePackage).stream().map(b -> b.getBeanClassName())
            .collect(Collectors.toList());
    }
}
