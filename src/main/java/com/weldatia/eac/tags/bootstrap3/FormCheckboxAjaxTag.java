/*
 * Renders one Bootstrap 3 horizontal form row, with a label and a hidden checkbox block, and
 * writes it straight to the page's JspWriter when the tag runs. The setters store the tag
 * attributes, and doTag then reads them to build the HTML by joining strings.
 */
package com.weldatia.eac.tags.bootstrap3;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * JSP formCheckboxAjax tag (checkbox form using ajax)
 */
public class FormCheckboxAjaxTag extends SimpleTagSupport
{
    private String name;

    private String label;

    /**
     * Only "horizontal" is accepted by doTag, and any other value throws instead of writing
     * output. A null value fails with NullPointerException at the equals call.
     */
    private String formType = "horizontal";

    /**
     * These are Bootstrap grid column counts, used as text inside col-sm-N classes. With the
     * defaults the label gets col-sm-4 and the field col-sm-8, which together fill the 12 columns
     * of a Bootstrap 3 row.
     */
    private String labelColSize = "4";

    private String fieldColSize = "8";

    @Override
    public void doTag() throws JspException, IOException {
        PageContext pageContext = (PageContext) getJspContext();
        JspWriter out = pageContext.getOut();
        if (formType.equals("horizontal")) {
            out.println("<div class=\"form-group\">");
            out.println("<label for=\"" + name + "\" class=\"col-sm-" + labelColSize + " control-label\">" + label + "</label>");
            out.println("<div class=\"col-sm-" + fieldColSize + "\">");
            // The checkbox wrapper starts hidden by its inline style. The ${value} and ${text} on
            // the next line are plain Java string text, so they are written to the page as they
            // stand and are not evaluated as JSP expressions.
            out.println("<div class=\"checkbox\" style=\"display: none\">");
            out.println("<label><input type=\"checkbox\" name=\"" + name + "\" value=\"${value}\" /> ${text}</label>");
            out.println("</div>");
            out.println("</div>");
            out.println("</div>");
        }
        else {
            throw new IllegalArgumentException("unknown formType, only horizontal formType is supported here: " + formType);
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setLabelColSize(String labelColSize) {
        this.labelColSize = labelColSize;
    }

    public void setFieldColSize(String fieldColSize) {
        this.fieldColSize = fieldColSize;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}
