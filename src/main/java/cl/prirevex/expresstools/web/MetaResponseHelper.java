package cl.prirevex.expresstools.web;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

/**
 * Sends an in-memory file to the browser as a download. Each public helper fixes the content type
 * and extension passed on to createBasicResponse.
 */
public class MetaResponseHelper
{
    /**
     * 
     * @param p_servletResponse HttpServletResponse.
     * @param p_outputStream    ByteArrayOutputStream con la informacion del archivo.
     * @param p_outputFileName  Nombre del archivo que va a retornar el reporte
     * @return HttpServletResponse
     * @throws IOException
     */
    public static HttpServletResponse createResponse(HttpServletResponse p_servletResponse, ByteArrayOutputStream p_outputStream, String p_outputFileName) throws IOException 
    {
        return createBasicResponse(p_servletResponse, p_outputStream, "application/pdf", p_outputFileName, "pdf");  
    }
    
    /**
     * 
     * @param p_servletResponse HttpServletResponse.
     * @param p_outputStream    ByteArrayOutputStream con la informacion del archivo.
     * @param p_outputFileName  Nombre del archivo que va a retornar el reporte
     * @return HttpServletResponse
     * @throws IOException
     */
    public static HttpServletResponse createZipResponse(HttpServletResponse p_servletResponse, ByteArrayOutputStream p_outputStream, String p_outputFileName) throws IOException 
    {
        return createBasicResponse(p_servletResponse, p_outputStream, "application/zip", p_outputFileName, "zip");  
    }
    
    /**
     * 
     * @param p_servletResponse HttpServletResponse.
     * @param p_outputStream    ByteArrayOutputStream con la informacion del archivo.
     * @param p_outputFileName  Nombre del archivo que va a retornar el reporte
     * @return HttpServletResponse
     * @throws IOException
     */
    public static HttpServletResponse createTxtResponse(HttpServletResponse p_servletResponse, ByteArrayOutputStream p_outputStream, String p_outputFileName) throws IOException 
    {
        HttpServletResponse t_response = createBasicResponse(p_servletResponse, p_outputStream, "text/plain;charset=utf-8", p_outputFileName, "txt");
        t_response.setCharacterEncoding("utf-8");
        return t_response;  
    }
    
    /**
     * 
     * @param p_servletResponse HttpServletResponse.
     * @param p_outputStream    ByteArrayOutputStream con la informacion del archivo.
     * @param p_outputFileName  Nombre del archivo que va a retornar el reporte
     * @return HttpServletResponse
     * @throws IOException
     */
    public static HttpServletResponse createXlsResponse(HttpServletResponse p_servletResponse, ByteArrayOutputStream p_outputStream, String p_outputFileName) throws IOException 
    {
        return createBasicResponse(p_servletResponse, p_outputStream, "application/xls", p_outputFileName, "xls");  
    }
    
    /**
     * 
     * @param p_servletResponse HttpServletResponse.
     * @param p_outputStream    ByteArrayOutputStream con la informacion del archivo.
     * @param p_contentType     Tipo de Contenido dentro del reporte
     * @param p_outputFileName  Nombre del archivo que va a retornar el reporte
     * @param p_extension       Extension del archivo que va a retornar el reporte
     * @return HttpServletResponse
     * @throws IOException
     */
    public static HttpServletResponse createBasicResponse(HttpServletResponse p_servletResponse, ByteArrayOutputStream p_outputStream, String p_contentType, String p_outputFileName, String p_extension) throws IOException 
    {

        // All headers must be set before the body is written below. Writing commits the response,
        // and header changes made after that are ignored.
        p_servletResponse.setContentType(p_contentType);
        // Expires 0 marks the content as already stale, and must-revalidate forces a recheck
        // before any cached copy is reused.
        p_servletResponse.setHeader("Expires", "0");  
        p_servletResponse.setHeader("Cache-Control", "must-revalidate, post-check=0, pre-check=0");  
        p_servletResponse.setHeader("Pragma", "public");  
        // The extension is always appended, so callers pass the name without one. For example,
        // "report" and "pdf" give "attachment; filename=report.pdf", which makes browsers save the
        // file rather than display it.
        p_servletResponse.setHeader("Content-disposition", new StringBuffer().append("attachment; ") 
                                                                             .append("filename=")
                                                                             .append(p_outputFileName)
                                                                             .append(".")
                                                                             .append(p_extension)
                                                                             .toString());

        // The length is the buffer's byte count, so the body must be written whole from this same
        // buffer.
        p_servletResponse.setContentLength(p_outputStream.size());
        p_outputStream.writeTo(p_servletResponse.getOutputStream());        
        // Flushing commits the response. The stream is not closed here.
        p_servletResponse.getOutputStream().flush();

        return p_servletResponse;
    }
}
