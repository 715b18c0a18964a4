/*
 * Renders each tag into a mock JSP page and compares the exact HTML, and checks that unknown type
 * values fail only at render time. It also checks the tag descriptor on the classpath against the
 * tag classes: each declared class must load and be a SimpleTag, and each declared attribute must
 * have a String setter.
 */
package com.weldatia.eac.tags.bootstrap3;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.jsp.tagext.SimpleTag;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class Bootstrap3TagsTest {

    private static String render(SimpleTagSupport tag) throws Exception {
        MockPageContext pageContext = new MockPageContext();
        tag.setJspContext(pageContext);
        tag.doTag();
        // The page's writer may buffer output, so it is flushed before the response content is
        // read; the cast holds because a MockPageContext built without arguments creates a
        // MockHttpServletResponse.
        pageContext.getOut().flush();
        return ((MockHttpServletResponse) pageContext.getResponse()).getContentAsString();
    }

    @Test
    void tablePagerRendersNumPages() throws Exception {
        TablePagerTag tag = new TablePagerTag();
        tag.setId("pager");
        tag.setType("numPages");
        tag.setNextBtnLabel("More");
        // Only the next label is set, so the previous and reload links render "Previous" and
        // "Reload", and the first list item renders empty.
        assertEquals("<ul id=\"pager\" class=\"pager\">\n<li></li>\n"
                + "<li><a data-action=\"prev\" href=\"#\">Previous</a></li>\n"
                + "<li><span data-text=\"currentPage\">-</span> / <span data-text=\"numPages\">-</span></li>\n"
                + "<li><a data-action=\"next\" href=\"#\">More</a></li>\n"
                + "<li><a data-action=\"reload\" data-busy=\"true\" href=\"#\">Reload</a></li>\n</ul>\n", render(tag));
    }

    @Test
    void formSubmitButtonsRendersEditInHorizontalForm() throws Exception {
        FormSubmitButtonsTag tag = new FormSubmitButtonsTag();
        tag.setType("edit");
        tag.setColSize("9");
        tag.setColOffset("3");
        // No form type is set here. colSize 9 and colOffset 3 become the col-sm-9 col-sm-offset-3
        // classes, and of the three buttons only submit has type submit and the primary style.
        assertEquals("<div class=\"form-group\">\n<div class=\"col-sm-9 col-sm-offset-3\" data-busy=\"true\">\n"
                + "<button type=\"button\" data-action=\"edit\" name=\"edit\" class=\"btn btn-default\">Edit</button>\n"
                + "<button type=\"button\" data-action=\"cancel\" name=\"cancel\" class=\"btn btn-default\">Cancel</button>\n"
                + "<button type=\"submit\" data-action=\"submit\" name=\"submit\" class=\"btn btn-primary\">Submit</button>\n"
                + "</div>\n</div>\n", render(tag));
    }

    @Test
    void formCheckboxAjaxRendersDefaults() throws Exception {
        FormCheckboxAjaxTag tag = new FormCheckboxAjaxTag();
        tag.setName("tags");
        tag.setLabel("Tags");
        // With only name and label set, the label gets col-sm-4 and the field col-sm-8; ${value}
        // and ${text} come out as literal text inside a hidden checkbox block.
        assertEquals("<div class=\"form-group\">\n<label for=\"tags\" class=\"col-sm-4 control-label\">Tags</label>\n"
                + "<div class=\"col-sm-8\">\n<div class=\"checkbox\" style=\"display: none\">\n"
                + "<label><input type=\"checkbox\" name=\"tags\" value=\"${value}\" /> ${text}</label>\n"
                + "</div>\n</div>\n</div>\n", render(tag));
    }

    @Test
    void unknownTypesThrow() {
        TablePagerTag pager = new TablePagerTag();
        pager.setType("numbers");
        // The setters run outside the lambdas, so these cases show that the bad values pass the
        // setters and only doTag throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> render(pager));
        FormCheckboxAjaxTag checkbox = new FormCheckboxAjaxTag();
        checkbox.setFormType("inline");
        assertThrows(IllegalArgumentException.class, () -> render(checkbox));
        FormSubmitButtonsTag formType = new FormSubmitButtonsTag();
        formType.setType("create");
        formType.setFormType("vertical");
        assertThrows(IllegalArgumentException.class, () -> render(formType));
        FormSubmitButtonsTag type = new FormSubmitButtonsTag();
        type.setType("delete");
        type.setFormType("basic");
        assertThrows(IllegalArgumentException.class, () -> render(type));
    }

    @Test
    void descriptorDeclaresLoadableTagsAndSettableAttributes() throws Exception {
        InputStream in = getClass().getClassLoader().getResourceAsStream("META-INF/eac-bootstrap3.tld");
        // If the descriptor is not on the classpath, the stream is null and parse fails, failing
        // the test.
        NodeList tags = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("tag");
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < tags.getLength(); i++) {
            Element tag = (Element) tags.item(i);
            names.add(text(tag, "name"));
            Class<?> clazz = Class.forName(text(tag, "tag-class"));
            assertTrue(SimpleTag.class.isAssignableFrom(clazz));
            NodeList attributes = tag.getElementsByTagName("attribute");
            for (int j = 0; j < attributes.getLength(); j++) {
                String name = text((Element) attributes.item(j), "name");
                // For an attribute "colSize" this looks up setColSize(String); getMethod throws
                // NoSuchMethodException when no such public method exists, which fails the test.
                clazz.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), String.class);
            }
        }
        // The names are collected in descriptor order, so the tags must be declared in exactly
        // this order.
        assertEquals(Arrays.asList("formCheckboxAjax", "formSubmitButtons", "tablePager"), names);
    }

    private static String text(Element element, String child) {
        // getElementsByTagName searches all descendants in document order, so for a tag element
        // the first "name" is the tag's own only if it comes before its attribute elements.
        return element.getElementsByTagName(child).item(0).getTextContent();
    }
}
