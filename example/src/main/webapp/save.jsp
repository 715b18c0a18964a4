<%@ page contentType="application/json; charset=UTF-8" trimDirectiveWhitespaces="true"
    import="java.util.Date, com.fasterxml.jackson.databind.ObjectMapper, com.weldatia.eac.*" %>
<%
    RequestParameterModel params = ServletRequestParameterModel.create(request);
    if (params.isEmpty("name")) {
        out.print(JSONStringResponseFactory.createFieldError("name", "Name is required"));
    }
    else {
        Object model = new JSONObjectModelBuilder()
                .addString("name", params.getString("name"))
                .addInt("count", params.getIntNonStrict("count", 1))
                .addList("tags", params.getStringList("tags"))
                .addDate("saved", new Date(), "yyyy-MM-dd HH:mm 'UTC'")
                .build();
        out.print(new ObjectMapper().writeValueAsString(model));
    }
%>
